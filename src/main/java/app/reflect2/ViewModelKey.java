/*
 * Annotated marker, keyed by group and key, that can test whether a ViewModel matches it.
 */
package app.reflect2;

import androidx.lifecycle.ViewModel;

public interface ViewModelKey extends Marker, Annotated, TalvoLinController {
    String getGroup();

    String getKey();

    boolean matches(ViewModel viewModel);
}
