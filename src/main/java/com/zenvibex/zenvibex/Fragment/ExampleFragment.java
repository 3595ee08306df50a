/*
 * Offers two buttons: choose opens the system content picker for images, and cancel removes this
 * fragment. The picker's answer comes back to onActivityResult under PICK_IMAGE. A picked Uri goes
 * to ImageCompression, and the fragment then removes itself whatever the result.
 */
package com.zenvibex.zenvibex.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenvibex.zenvibex.ImageCompression.ImageCompression;
import com.zenvibex.zenvibex.R;

/**
 * Shown over the profile screen by its upload icon: lets the user choose a picture with the
 * system's picker, hands it to ImageCompression, then goes away.
 */
public class ExampleFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code that lets onActivityResult tell this picker's answer from any other.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_example, container, false);
        view.findViewById(R.id.btn_choose).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult; the chooser lets the user pick which app supplies the image.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
                break;
            case R.id.btn_cancel:
                close();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK or no data, so nothing is
        // compressed in that case.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            new ImageCompression(requireContext()).compressImage(data.getData());
        }
        // Runs for every result, so the fragment also goes away after a cancel.
        close();
    }

    private void close() {
        // commit schedules the removal instead of doing it at once.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
