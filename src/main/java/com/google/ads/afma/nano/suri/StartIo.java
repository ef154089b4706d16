package com.google.ads.afma.nano.suri;

/**
 * The Start.io source's slot in VideoManager. Nothing creates or shows it yet.
 */
public class StartIo {
}
