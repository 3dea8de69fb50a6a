// Stand-in for the Cast framework's SessionManager. No device is ever found here, so a session
// starts only when asked: startSession starts one (or resumes the current one), endCurrentSession
// ends it, and the listeners hear of it as they would when a route is chosen or left.
package com.google.android.gms.cast.framework;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession current;
    private String currentId;

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void startSession(Intent intent) {
        CastSession session = current;
        if (session != null) {
            tell(l -> l.onSessionResuming(session, currentId));
            tell(l -> l.onSessionResumed(session, false));
            return;
        }
        CastSession started = new CastSession();
        current = started;
        currentId = UUID.randomUUID().toString();
        tell(l -> l.onSessionStarting(started));
        tell(l -> l.onSessionStarted(started, currentId));
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        current = null;
        tell(l -> l.onSessionEnding(session));
        tell(l -> l.onSessionEnded(session, 0));
    }

    private void tell(Consumer<SessionManagerListener<CastSession>> call) {
        new ArrayList<>(listeners).forEach(call);
    }
}
