/*
 * Collects a name, a phone number, an image and a video for a new contact, then stores them as one
 * Contact and opens ActivityInstantCall. Both media picks go through startActivityForResult:
 * request 77 carries the image and request 7 the video. onActivityResult turns each returned Uri
 * into a file path with getRealPathFromUri. The imagePickPending flag, set by whichever picker was
 * tapped last, gates the image branch. The done button will not save until all four values are
 * present, so imagePath and videoFile staying null is how a missing pick is detected.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.dorsavio.girlfriends.prankchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppInitializer;
import unnamed.AdConfig;
import unnamed.NativeAdLoader;
import unnamed.ContactDatabase;
import unnamed.Contact;

/**
 * Screen for creating a contact from a name, a number, a picked image and a picked video, which is
 * saved through ContactDatabase.
 */
public class ActivityAdd_Person extends Activity {
    public EditText nameInput;
    public EditText phoneInput;
    public Uri selectedImageUri; // select image on his device
    public Bitmap selectedBitmap; // conver select image into bitmap
    public ContactDatabase dbHelper;
    public CircleImageView videoImage;
    public CircleImageView userImage;
    public ImageView backButton;
    public TextView doneButton;
    public TextView imageLabel;
    public TextView videoLabel;
    public Activity activity;
    /**
     * Set only after a video pick resolves to a file path; null means no video yet, which blocks
     * saving.
     */
    public File videoFile;
    /**
     * Filesystem path of the picked image from the media store, or null when nothing is picked or
     * the provider gives no path value.
     */
    public String imagePath;
    /**
     * Starts true; each image tap sets it true and each video tap sets it false, and the
     * request-77 branch runs only while it is true.
     */
    public boolean imagePickPending = true;

    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The outer catch also takes a null intent, so a cancelled image pick is only logged and
        // changes nothing.
        if (requestCode == 77 && imagePickPending) {
            try {
                selectedImageUri = intent.getData();

                if (selectedImageUri != null) {
                    try {
                        // A decoding failure lands in the IOException catch before imagePath or
                        // the preview is touched, so an unreadable image leaves the earlier choice
                        // in place.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        Bitmap.createScaledBitmap(selectedBitmap, 200, 200, false);
                        Toast.makeText(activity, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();

                        Log.e("TAG", "onActivityResult: " + getRealPathFromUri(selectedImageUri));

                        // imagePath can still end up null here when the provider has no _data
                        // value; the preview then shows, but the done button keeps asking for an
                        // image.
                        imagePath = getRealPathFromUri(selectedImageUri);
                        userImage.setImageURI(selectedImageUri);
                        userImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        userImage.setPadding(10, 10, 10, 10);
                        imageLabel.setText("Change Image");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Choose Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The intent check skips picks that return no data, such as a cancelled video pick.
        if (requestCode == 7 && intent != null) {
            Uri returnURI = intent.getData();
            // Without a file path for the pick, no video is taken.
            String path = getRealPathFromUri(returnURI);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Please Choose Video", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append("/Fake Video Call/");
            sb.append(File.separator);
            sb.append("VID_");
            sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            sb.append(".mp4");
            // The chosen video is used where it already lies, and its absolute path is what is
            // saved for the contact.
            videoFile = file.getAbsoluteFile();
            try {
                Toast.makeText(this, "New Video Added..", Toast.LENGTH_SHORT).show();
                videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoImage.setPadding(10, 10, 10, 10);

                // Glide decodes the file as a bitmap, giving a still frame for the thumbnail, and
                // shows the placeholder while it loads.
                RequestBuilder<Bitmap> asBitmapRequestBuilder = Glide.with(this).asBitmap();
                asBitmapRequestBuilder.load(file.getAbsoluteFile());
                RequestBuilder<Bitmap> builder = asBitmapRequestBuilder.apply(new RequestOptions())
                        .placeholder(R.drawable.add_person_video_ic);
                builder.listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // CircleImageView takes CENTER_CROP only; any other scale type throws.
                        videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The padding is larger than on the success path, so the fallback icon
                        // sits smaller inside the circle.
                        videoImage.setPadding(30, 30, 30, 30);
                        videoImage.setImageResource(R.drawable.add_person_video_ic);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded bitmap on videoImage as usual.
                        return false;
                    }
                });
                builder.into(videoImage);
                videoLabel.setText("Change Video");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_person_activity);
        AdConfig.init(this);
        AdConfig.setup(this);
        new AppInitializer(this);
        activity = this;
        // Keeps the keyboard closed on entry even though the form opens with text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        NativeAdLoader.loadNativeBannerAd(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));
        userImage = findViewById(R.id.userPic);
        imageLabel = findViewById(R.id.txtImage);
        videoLabel = findViewById(R.id.txtVideo);
        videoImage = findViewById(R.id.videoImageView);
        backButton = findViewById(R.id.img_back);
        doneButton = findViewById(R.id.done);
        nameInput = findViewById(R.id.nameEdit);
        phoneInput = findViewById(R.id.phoneEdit);
        dbHelper = new ContactDatabase(this);
        dbHelper.getWritableDatabase();
        nameInput.clearFocus();
        phoneInput.clearFocus();
        videoLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before the video pick keeps the request-77 branch from running
                // until an image tap sets it again.
                imagePickPending = false;
                Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                it.setType("video/*");
                // The result comes back with request code 7 and is handled by the video branch of
                // onActivityResult.
                startActivityForResult(it, 7);
            }
        });
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickPending = false;
                Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                it.setType("video/*");
                startActivityForResult(it, 7);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, number, video, image, and only the first gap is
                // reported. Only a truly empty string fails, so a name or number made of spaces
                // passes.
                String name = nameInput.getText().toString();
                String number = phoneInput.getText().toString();
                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Name!", Toast.LENGTH_SHORT).show();
                } else if (number.equalsIgnoreCase("")) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Number!", Toast.LENGTH_SHORT).show();
                } else if (videoFile == null) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Video!", Toast.LENGTH_SHORT).show();
                } else if (imagePath == null) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Image!", Toast.LENGTH_SHORT).show();
                } else {
                    // The saved video value is the absolute path of the picked file. This screen
                    // is not finished, so pressing back on the call screen returns to the filled
                    // form.
                    dbHelper.addPerson(new Contact(nameInput.getText().toString(), phoneInput.getText().toString(), imagePath, videoFile.toString()));
                    Activity activity = ActivityAdd_Person.this;
                    activity.startActivity(new Intent(activity, ActivityInstantCall.class));
                }
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickPending = true;
                openImagePicker();
            }
        });

        imageLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickPending = true;
                openImagePicker();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Queries the media store _data column for the Uri and returns the value from the first row,
     * or null at once for a null Uri.
     */
    @SuppressLint("NewApi")
    public final String getRealPathFromUri(Uri contentUri) {
        String result = null;
        if (contentUri == null) {
            return null;
        }
        Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            // With no cursor, no rows, no _data column or a null value, the result stays null.
            result = cursor.getString(columnIndex);
            return result;
        } catch (RuntimeException e) {
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void openImagePicker() {
        // Request code 77 routes the result to the image branch of onActivityResult; both callers
        // set imagePickPending to true first.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 77);
    }
}
