package com.google.common.util.concurrent;

public abstract class c_2 {
}
