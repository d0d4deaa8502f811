/*
 * Response envelope made of a ShowApiResBody body and three string fields for code, error text and
 * id. Accessors store and return them as given, and the code is not parsed.
 */
package com.syrinor.app.entity;

public class ShowApiResponse {
	private ShowApiResBody showapi_res_body;
	/**
	 * The result code is a string, so compare it as text rather than as a number.
	 */
	private String showapi_res_code;
	private String showapi_res_error;
	private String showapi_res_id;

	public ShowApiResBody getShowapi_res_body() {
		return showapi_res_body;
	}

	public String getShowapi_res_code() {
		return showapi_res_code;
	}

	public String getShowapi_res_error() {
		return showapi_res_error;
	}

	public String getShowapi_res_id() {
		return showapi_res_id;
	}

	public void setShowapi_res_body(ShowApiResBody showapi_res_body) {
		this.showapi_res_body = showapi_res_body;
	}

	public void setShowapi_res_code(String showapi_res_code) {
		this.showapi_res_code = showapi_res_code;
	}

	public void setShowapi_res_error(String showapi_res_error) {
		this.showapi_res_error = showapi_res_error;
	}

	public void setShowapi_res_id(String showapi_res_id) {
		this.showapi_res_id = showapi_res_id;
	}

}
