package com.pellavan.master.data.entity;

/**
 * The splash banner. Nothing in it is read yet.
 */
public final class BannerInfo {
}
