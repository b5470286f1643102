package com.ralretia.textonphoto.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragment chain; BaseFragmentAds extends it.
 */
public class AdsFragment extends Fragment {
    /** The activity this fragment is attached to, or null. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
