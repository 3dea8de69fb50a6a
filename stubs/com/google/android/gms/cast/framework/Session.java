// Stand-in for the Cast framework's com.google.android.gms.cast.framework.Session (no Cast device here).
package com.google.android.gms.cast.framework;

public abstract class Session {
}
