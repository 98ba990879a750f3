/*
 * Gathers the app's version, build and device details into a VersionData value and publishes it
 * through a LiveData. The load starts only when versionInformation is first read. It then runs
 * loadVersionData in the view model's coroutine scope and sets the result as the LiveData value.
 */
package com.solrenix.jumbolottolibrary.ui.buildinfo

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrenix.util.io.md5File
import com.solrenix.util.lifecycle.viewmodel.ScopedViewModel
import java.io.File
import kotlinx.coroutines.launch

class BuildInfoViewModel
(
    appContext: Context,
    private val versionCode: Int,
    private val versionName: String,
    private val buildDate: String,
    private val gitCommit: String
) : ScopedViewModel() {

    private val context: Context = appContext

    data class VersionData(
        val version: String,
        val versionCode: Int,
        val commitHash: String,
        val buildDate: String,
        val hash: String,
        val packageName: String,
        val androidVersion: String,
        val deviceName: String
    )

    internal suspend fun loadVersionData(): VersionData {
        val packageName = context.packageName
        val packageHash: String
        /**
         * Any failure while finding the installed package file or hashing it is caught, and a
         * readable message takes the hash's place, so the rest of the data still loads.
         */
        packageHash = try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            val sourceDir = packageInfo.applicationInfo.sourceDir
            md5File(File(sourceDir))
        } catch (exception: Throwable) {
            // Deliberately catch all
            "Unable to calculate app package hash"
        }
        /**
         * Gives for example "13 (33)": the release name, then the API level in brackets.
         */
        val androidVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"

        return VersionData(
            version = versionName,
            versionCode = versionCode,
            commitHash = gitCommit,
            buildDate = buildDate,
            hash = packageHash,
            packageName = packageName,
            androidVersion = androidVersion,
            deviceName = deviceName
        )
    }

    // Lazy, so the load runs once per view model, on first access, and later readers share the
    // same LiveData.
    val versionInformation: LiveData<VersionData> by lazy {
        MutableLiveData<VersionData>().apply {
            scope.launch {
                value = loadVersionData()
            }
        }
    }
}
