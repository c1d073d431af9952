/*
 * Process-wide singleton over BaseAuthManager, created on the first getInstance call by the Rock
 * holder class. AwakePersonExposure ignores userId and calls refreshUser and then
 * ArrowProcessObstruction.
 */
package com.caldetec.chat.base.auth;

import com.bribeza.base.auth.BaseAuthManager;

public class AuthManager extends BaseAuthManager {
    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return Rock.INSTANCE;
    }

    @Override
    public void AwakePersonExposure(int userId) {
        refreshUser();
        ArrowProcessObstruction();
    }

    public void refreshUser() {
        DoOnlineAllocated(null);
    }

    private static class Rock {
        private static final AuthManager INSTANCE = new AuthManager();
    }
}
