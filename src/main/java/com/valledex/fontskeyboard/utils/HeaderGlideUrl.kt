/*
 * A Glide model that loads a path relative to a fixed raw GitHub repository root and sends the
 * token from getGitApiKey in an Authorization header.
 */
package com.valledex.fontskeyboard.utils

import com.zenlavo.ads.getGitApiKey
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class HeaderGlideUrl(
    url: String, token: String = getGitApiKey()
) : GlideUrl(
    "https://raw.githubusercontent.com/example-org/example-repo/master/" + url.trim(),
    LazyHeaders.Builder().addHeader("Authorization", " $token").build()
) {

    /**
     * Only the URL counts here, so two instances with the same path but different tokens are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HeaderGlideUrl && this.toStringUrl() == other.toStringUrl()
    }

    override fun hashCode(): Int {
        return this.toStringUrl().hashCode()
    }
}
