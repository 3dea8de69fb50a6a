// Stand-in for the Cast framework's CastContext (its real code loads from the Google Play services
// app, which no machine here has). One instance per application, holding one SessionManager.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext shared;
    private final Context appContext;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context appContext) {
        this.appContext = appContext;
    }

    public static CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.appContext != app) {
            shared = new CastContext(app);
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
