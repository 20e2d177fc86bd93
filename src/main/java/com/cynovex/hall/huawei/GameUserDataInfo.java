package com.cynovex.hall.huawei;

/**
 * Login user fields copied so Gson can serialize them into the Unity login message.
 */
public class GameUserDataInfo {
	// 是否实名认证
	public Integer isAuth;

	// 游戏签名参数信息
	public String gameAuthSign;

	// 用户Id
	public String playerId;

	// 显示名称
	public String displayName;

	// 时间戳
	public String ts;

	// 用户帐号等级
	public Integer playerLevel;

}
