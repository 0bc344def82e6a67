// Stand-in for androidx.viewbinding (ViewBinding), written for this project with only the members
// the app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding class: typed references to the views of one layout. */
public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
