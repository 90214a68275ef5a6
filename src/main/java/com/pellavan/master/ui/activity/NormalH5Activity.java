package com.pellavan.master.ui.activity;
public class NormalH5Activity extends android.app.Activity {}
