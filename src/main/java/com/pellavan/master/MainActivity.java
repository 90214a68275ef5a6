package com.pellavan.master;
public class MainActivity extends android.app.Activity {}
