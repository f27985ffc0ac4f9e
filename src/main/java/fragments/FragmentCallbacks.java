package fragments;

import au.com.velnelor.express.general.ui.BaseDataFragment;

/**
 * A host told when its fragments are attached, shown and detached.
 */
public interface FragmentCallbacks extends BaseDataFragment.FragmentHost {
}
