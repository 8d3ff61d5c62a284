/*
 * Common base of the project's activities; adds nothing to AppCompatActivity.
 */
package com.alledex.common.base;

import androidx.appcompat.app.AppCompatActivity;

public class CBaseActivity extends AppCompatActivity {
}
