/*
 * Shows a full-screen call view that plays the video named by the videoPath extra while a live
 * preview from camera 1 is drawn on a surface above it. The window keeps the screen on, turns it
 * on and shows over the lock screen. The camera's life follows the surface. surfaceCreated opens
 * it through openCamera, which releases any earlier camera, sets orientation and focus in
 * configureCamera and starts the preview. surfaceDestroyed releases it, and the end button
 * finishes the activity.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dorsavio.girlfriends.prankchat.R;

import java.io.IOException;
import java.util.List;

import unnamed.ContactDatabase;

public class ActivityCamera extends Activity implements SurfaceHolder.Callback {
    /**
     * Held only between a successful open and releaseCamera, and null otherwise; releaseCamera
     * uses that null as its no-op check.
     */
    public Camera camera;
    public int cameraId;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public MediaController mediaController;
    public VideoView videoView;
    public String videoPath;
    /**
     * Holds the display's rotation constant briefly inside configureCamera, then the computed
     * preview rotation in degrees.
     */
    public int displayRotation;

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it only stops a playing video, so the end button is the
        // way out.
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.stopPlayback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        cameraId = 1;
        surfaceView = findViewById(R.id.surfaceView1);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Drawing the surface on top keeps the camera preview visible over the VideoView, which
        // also renders through a surface.
        surfaceView.setZOrderOnTop(true);
        videoView = findViewById(R.id.video);
        ImageView endButton = findViewById(R.id.end);
        // A null controller means no playback controls are shown over the video.
        mediaController = null;
        try {
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(videoPath));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.requestFocus();
        // Playback starts only once the media is prepared, so it begins as soon as the stream is
        // ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(1);
    }

    /**
     * The camera is released when the surface goes away, as the screen stops or ends; a new surface
     * opens it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public final boolean openCamera(int id) {
        cameraId = id;
        // Releasing first frees a camera held from an earlier surface, since Camera.open throws
        // while the device is still in use.
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // releaseCamera has just nulled the field, so a failed open leaves it null and the method
        // returns false.
        if (camera == null) {
            return false;
        }
        try {
            configureCamera(camera);
            camera.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int error, Camera camera) {
                }
            });
            // The preview needs the surface bound before it starts. An IOException here releases
            // the camera so it is not left held.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            releaseCamera();
            return false;
        }
    }

    public final void releaseCamera() {
        try {
            if (camera != null) {
                // Callbacks are cleared before stop and release so none fire on a released camera.
                camera.setPreviewCallback(null);
                camera.setErrorCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.toString());
            // Nulled even on failure, so the next call never reuses a handle that failed to
            // release.
            camera = null;
        }
    }

    public final void configureCamera(Camera cam) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        int rotation = displayRotation;
        int degrees = 0;
        // Maps the display rotation constants to 0, 90, 180 and 270 degrees.
        if (rotation != Surface.ROTATION_90) {
            if (rotation != Surface.ROTATION_180) {
                if (rotation == Surface.ROTATION_270) {
                    degrees = 270;
                }
            } else {
                degrees = 180;
            }
        } else {
            degrees = 90;
        }
        // Example: a front camera mounted at 270 with the display at 90 gives (270+90)%360 = 0,
        // mirrored to (360-0)%360 = 0. A back camera at 90 with the display at 0 gives
        // (90-0+360)%360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera preview is mirrored
            displayRotation = (info.orientation + degrees) % 360;
            displayRotation = (360 - displayRotation) % 360;
        } else {
            displayRotation = ((info.orientation - degrees) + 360) % 360;
        }
        cam.setDisplayOrientation(displayRotation);
        Camera.Parameters params = cam.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous picture focus is set only where the device lists it; other devices keep their
        // default focus mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // setRotation sets the rotation recorded for captured pictures; it does not affect the
        // preview.
        params.setRotation(displayRotation);
        cam.setParameters(params);
    }
}
