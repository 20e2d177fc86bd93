package com.huawei.hms.support.api.entity.game;

/** Stand-in for Huawei Mobile Services' game role data (the services are not rebuilt). */
public class GamePlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;
}
