package com.lorroza.umengsdk;

public final class R {
}
