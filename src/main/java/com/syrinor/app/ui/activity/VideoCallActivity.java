package com.syrinor.app.ui.activity;

/**
 * Video call with the user in extra "username": unavailable like the voice call.
 */
public class VideoCallActivity extends VoiceCallActivity {
}
