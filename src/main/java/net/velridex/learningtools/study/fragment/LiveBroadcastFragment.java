/*
 * Declares a fragment with no view or behavior beyond the default constructor.
 */
package net.velridex.learningtools.study.fragment;

import androidx.fragment.app.Fragment;

public class LiveBroadcastFragment extends Fragment {




    public LiveBroadcastFragment() {

        // Required empty public constructor
    }

}
