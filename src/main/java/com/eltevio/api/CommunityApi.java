package com.eltevio.api;

/**
 * Community host service; no call is declared on it yet.
 */
public interface CommunityApi {
}
