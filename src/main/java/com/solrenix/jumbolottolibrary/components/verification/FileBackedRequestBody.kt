package com.solrenix.jumbolottolibrary.components.verification

import java.io.File

import okhttp3.RequestBody

/**
 * @param body RequestBody for a multipart form request containing the uploaded verification images
 * @param files List of Files created for each image that had to be resized.
 */
data class FileBackedRequestBody(
    val body: RequestBody,
    val files: List<File>
)
