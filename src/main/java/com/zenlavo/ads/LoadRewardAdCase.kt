/*
 * Two constants naming reward ad loading cases: PreLoadByGG and LoadIfNeeded.
 */
package com.zenlavo.ads

enum class LoadRewardAdCase {
    PreLoadByGG,
    LoadIfNeeded
}
