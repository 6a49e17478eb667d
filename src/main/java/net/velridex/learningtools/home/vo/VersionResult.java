package net.velridex.learningtools.home.vo;

/**
 * Reply of HomePageApis.getAppVersion, which nothing calls.
 */
public class VersionResult {
}
