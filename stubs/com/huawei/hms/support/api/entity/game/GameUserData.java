/*
 * Holds one player's sign-in fields, set once by the constructor and returned unchanged by the
 * getters, with no null checks.
 */
package com.huawei.hms.support.api.entity.game;

/** Stand-in for Huawei Mobile Services' signed-in player (sign-in is not rebuilt). */
public class GameUserData {
    private final String playerId;
    private final String displayName;
    private final Integer isAuth;
    private final String gameAuthSign;
    private final String ts;
    private final Integer playerLevel;

    public GameUserData(String playerId, String displayName, Integer isAuth, String gameAuthSign,
            String ts, Integer playerLevel) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.isAuth = isAuth;
        this.gameAuthSign = gameAuthSign;
        this.ts = ts;
        this.playerLevel = playerLevel;
    }

    public String getPlayerId() { return playerId; }

    public String getDisplayName() { return displayName; }

    public Integer getIsAuth() { return isAuth; }

    public String getGameAuthSign() { return gameAuthSign; }

    public String getTs() { return ts; }

    public Integer getPlayerLevel() { return playerLevel; }
}
