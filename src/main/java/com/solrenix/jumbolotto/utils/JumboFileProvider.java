/*
 * An empty FileProvider subclass; all behavior comes from FileProvider.
 */
package com.solrenix.jumbolotto.utils;

import androidx.core.content.FileProvider;

public class JumboFileProvider extends FileProvider {
}
