/*
 * Small stand-in for RxPaparazzo (com.miguelbcr.ui.rx_paparazzo2), which the Maven registry does not
 * serve, on RxJava 2. It runs no camera or gallery of its own: a headless fragment added to the
 * asking fragment asks for CAMERA when the manifest declares it, starts the system intent
 * (MediaStore.ACTION_IMAGE_CAPTURE, or ACTION_PICK for images) and, on the result, copies the returned
 * image (its content URI, or the camera's "data" thumbnail) into a file in the app's cache and emits
 * it. The crop options are only recorded: no crop is performed.
 */
package com.miguelbcr.ui.rx_paparazzo2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Options;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RxPaparazzo {

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<>(fragment);
    }

    public static class SingleSelectionBuilder<T extends Fragment> {
        private final T targetUi;
        private Options options;

        SingleSelectionBuilder(T targetUi) {
            this.targetUi = targetUi;
        }

        public SingleSelectionBuilder<T> crop(Options options) {
            this.options = options;
            return this;
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), declaresCamera() ? new String[]{Manifest.permission.CAMERA} : new String[0]);
        }

        public Observable<Response<T, FileData>> usingGallery() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            return pick(intent, new String[0]);
        }

        private boolean declaresCamera() {
            Context context = targetUi.requireContext();
            try {
                String[] requested = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                return requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private Observable<Response<T, FileData>> pick(final Intent intent, final String[] permissions) {
            final Context context = targetUi.requireContext().getApplicationContext();
            return Observable.create(new ObservableOnSubscribe<Response<T, Intent>>() {
                @Override
                public void subscribe(ObservableEmitter<Response<T, Intent>> emitter) {
                    ResultFragment<T> headless = new ResultFragment<>();
                    headless.targetUi = targetUi;
                    headless.intent = intent;
                    headless.permissions = permissions;
                    headless.emitter = emitter;
                    targetUi.getChildFragmentManager().beginTransaction().add(headless, ResultFragment.TAG).commitNow();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Function<Response<T, Intent>, Response<T, FileData>>() {
                @Override
                public Response<T, FileData> apply(Response<T, Intent> result) throws IOException {
                    FileData fileData = result.resultCode() == Activity.RESULT_OK ? new FileData(copyToCache(context, result.data())) : null;
                    return new Response<>(result.targetUI(), fileData, result.resultCode());
                }
            });
        }
    }

    private static File copyToCache(Context context, Intent data) throws IOException {
        File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            if (data.getData() != null) {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } else {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return file;
    }

    public static class ResultFragment<T extends Fragment> extends Fragment {
        static final String TAG = "rx_paparazzo_result";
        private static final int REQUEST_CODE = 1;

        T targetUi;
        Intent intent;
        String[] permissions;
        ObservableEmitter<Response<T, Intent>> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // A refused permission is reported as RESULT_CANCELED here, whereas RxPaparazzo
                // gives its own denied-permission result code.
                deliver(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            deliver(resultCode, data);
        }

        private void deliver(int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            emitter.onNext(new Response<>(targetUi, data, resultCode));
            emitter.onComplete();
        }
    }
}
