package net.jalnevio.memberClient;

public final class R {
}
