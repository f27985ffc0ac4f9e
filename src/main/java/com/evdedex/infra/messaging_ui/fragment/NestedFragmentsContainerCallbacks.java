package com.evdedex.infra.messaging_ui.fragment;

/** What a fragment shown inside the conversation (co-browse) asks of the conversation screen. */
public interface NestedFragmentsContainerCallbacks {
    void setCobrowseMode(boolean isCobrowseMode);

    void slideOutCobrowseFragment();

    /** Used when the nested fragment has no conversation screen around it: does nothing. */
    class NullNestedFragmentsContainerCallbacks implements NestedFragmentsContainerCallbacks {
        @Override
        public void setCobrowseMode(boolean isCobrowseMode) {
        }

        @Override
        public void slideOutCobrowseFragment() {
        }
    }
}
