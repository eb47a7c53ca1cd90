package com.lorroza.zyaolibrary.init;

/**
 * 授权状态检查.
 * The licence and expiry state came from the maker's licence service, which cannot be reached
 * from this build. Nothing here grants a licence: there is no key, no setting and no date that
 * passes the check, so isExpired always refuses and the caller shows its registration dialog at
 * each start.
 */
public class InitManager {
    private static InitManager instance = null;

    public static InitManager getInstance() {
        if (null == instance) {
            instance = new InitManager();
        }
        return instance;
    }

    private InitManager() {

    }

    /**
     * 授权是否已过期
     *
     * @return always true, because no licence is ever granted
     */
    public boolean isExpired() {
        // A constant: no state, input or call order changes the answer.
        return true;
    }

    /**
     * 是否被授权服务停用. Only the licence service could switch a copy off, and it is never
     * reached, so no copy is ever switched off.
     *
     * @return always false
     */
    public boolean isDisabled() {
        // Also a constant, so callers never see a disabled copy.
        return false;
    }
}
