/*
 * OkHttp interceptor that, when the preference allows it and a ToneGenerator can be made,
 * announces each request on the main thread and passes the request on unchanged. The announcement
 * is spoken through TextToSpeech once its asynchronous setup reports success with US English;
 * until then, or if setup fails, a short beep plays instead. The spoken name comes from the URL
 * path, with API prefixes and separators removed.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoisyRequestInterceptor implements Interceptor {

    /**
     * Fixed at construction: true only if a tone generator exists and the preference was on at
     * that moment.
     */
    private final boolean mEnableNoise;
    private final ToneGenerator mToneGenerator;
    private TextToSpeech mTextToSpeech;
    /**
     * Written by the TextToSpeech setup callback and read when each announcement runs on the main
     * thread; it stays false until setup succeeds.
     */
    private boolean enableTextToSpeech;

    public NoisyRequestInterceptor(Context context,
                                   UseNoisyInterceptorPreference debugSetting) {
        ToneGenerator tg = null;
        try {
            int streamType = AudioManager.STREAM_NOTIFICATION;
            // ToneGenerator takes volume from 0 to 100, so this is its maximum.
            int volume = 100;
            tg = new ToneGenerator(streamType, volume);
        } catch (Exception e) {
            // Prevent crashes
        }

        // Stays null if the audio system refused the generator, and that alone turns announcements
        // off.
        mToneGenerator = tg;

        mEnableNoise = mToneGenerator != null && debugSetting.get();

        if (mEnableNoise) {
            // Created only when announcements are on, so mTextToSpeech is null otherwise. Nothing
            // uses it on that path, because makeNoise runs only when mEnableNoise is true.
            mTextToSpeech = new TextToSpeech(context,
                status -> onTextToSpeechInit(status));
        }
    }

    private void announceRequest(String method) {
        makeNoise(method);
    }

    private void onTextToSpeechInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(Locale.US);

            // Missing language data and an unsupported language both fall back to beeps.
            enableTextToSpeech = !(result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED);
        } else {
            enableTextToSpeech = false;
        }
    }

    private void makeNoise(String request) {
        if (enableTextToSpeech) {
            // QUEUE_ADD speaks announcements one after another rather than cutting off the one
            // being spoken.
            mTextToSpeech.speak(request, TextToSpeech.QUEUE_ADD, null);
        } else {
            int toneType = ToneGenerator.TONE_PROP_BEEP;
            mToneGenerator.startTone(toneType);
            try {
                // Runs on the main thread, so each beep holds that thread for 200 ms, which spaces
                // out the tones of back-to-back requests.
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Example: "/api/v2/anon-cart/123/items" loses the prefix, becomes "anon cart 123 items", and
     * is reduced to "anon cart". A path of exactly "/api/v2/" empties out and becomes "root",
     * while "/" becomes a single space.
     */
    private String requestNameFromPath(String path) {
        String name = path
            .replace("/api/v2/", "")
            .replace("/v2/", "")
            .replace("/", " ")
            .replace("-", " ")
            .replace("_", " ");
        if (name.startsWith("anon cart")) {
            name = "anon cart";
        }
        if (name.startsWith("cart items")) {
            name = "cart items";
        }
        return name.isEmpty() ? "root" : name;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        if (mEnableNoise) {
            String methodName = requestNameFromPath(request.url().encodedPath());
            // The name is worked out on the network thread; only the sound is posted to the main
            // looper, where TextToSpeech and the beep sleep run.
            new Handler(Looper.getMainLooper()).post(() -> announceRequest(methodName));
        }
        return chain.proceed(request);
    }
}
