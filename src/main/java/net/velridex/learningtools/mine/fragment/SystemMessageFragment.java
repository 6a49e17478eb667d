/*
 * An empty Fragment that adds no view or behavior of its own.
 */
package net.velridex.learningtools.mine.fragment;

import androidx.fragment.app.Fragment;

public class SystemMessageFragment extends Fragment {
}
