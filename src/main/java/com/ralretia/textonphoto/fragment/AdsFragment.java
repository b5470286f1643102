package com.ralretia.textonphoto.fragment;

import androidx.fragment.app.Fragment;

/**
 * Empty base of the fragment chain; BaseFragmentAds extends it.
 */
public class AdsFragment extends Fragment {
}
