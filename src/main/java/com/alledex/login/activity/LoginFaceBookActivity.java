/*
 * Shows the activity_login_face_book layout in a plain AppCompatActivity, with no listeners or
 * state.
 */
package com.alledex.login.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alledex.login.R;

public class LoginFaceBookActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_face_book);
    }
}
