// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served);
// PowerMenu 2.1.9 needs only this interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
