package com.cynovex.hall.huawei;

/**
 *  SDK消息数据定义
 */
public class SdkMessage { 	
	/**
	 * Field names become the JSON keys sent to Unity, so renaming them changes the message.
	 */
	public int code;			//结果码
	public String protocol;		//消息名称
	public Object data;			//消息数据主体
}
