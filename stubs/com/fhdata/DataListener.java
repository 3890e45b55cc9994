// Stand-in: the data service listener.
package com.fhdata;

import com.alibaba.fastjson.JSONObject;

public interface DataListener {
	void onSuccess(JSONObject json);

	void onFail(String error);
}
