/*
 * Shows the terms and policies layout with a back control that pops the navigation stack. initView
 * must run before initAction because the click handler uses both mToolback and mNavController.
 * Back presses are delegated to a BackPressed helper built with the activity, this fragment and
 * the controller.
 */
package com.ralretia.textonphoto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ralretia.textonphoto.AppConstant;
import com.ralretia.textonphoto.until.BackPressed;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class PoliciesFragment extends Fragment {
    private View mToolback;
    private NavController mNavController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_policies, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initAction();
    }

    private void initAction() {
        mToolback.setOnClickListener(v -> {
            // Pops only while this fragment is still the current destination, so a late second tap
            // cannot pop the screen that replaced it.
            if (mNavController.getCurrentDestination().getId() == R.id.policiesFragment) {
                mNavController.popBackStack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstant.checkInter = false;
    }

    private void initView(View view) {
        mToolback = view.findViewById(R.id.toolbar_back);
        // Navigation.findNavController throws IllegalStateException if the view is not inside a
        // navigation host.
        mNavController = Navigation.findNavController(view);
        new BackPressed(requireActivity(), PoliciesFragment.this, mNavController, null);
    }
}
