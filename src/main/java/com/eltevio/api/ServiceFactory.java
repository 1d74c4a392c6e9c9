/*
 * Hands out lazily created Retrofit service proxies, caching one per interface. Each is built from
 * the matching Retrofit instance on RetrofitClient.INSTANCE. Every getter uses double-checked
 * locking: an unlocked volatile read, then a re-check inside a lock object for that service, so
 * concurrent first calls create a single proxy. The two primary getters also check testMode. Once
 * it is set, they build and return a second cached proxy from the same Retrofit, and callers that
 * already hold the first proxy keep it.
 */
package com.eltevio.api;

public class ServiceFactory {
    /**
     * Each service has its own lock, so the first creation of one service never waits on
     * another's. The test proxies reuse the locks of their primary counterparts.
     */
    private static final Object LOCK_INVITE = new Object();
    private static final Object LOCK_COMMUNITY = new Object();
    private static final Object LOCK_LOG_UPLOAD = new Object();
    private static final Object LOCK_PERMISSION = new Object();
    private static final Object LOCK_BAN = new Object();
    private static final Object LOCK_PRIMARY = new Object();
    private static final Object LOCK_PRIMARY_ALT = new Object();
    private static final Object LOCK_PAY = new Object();
    /**
     * Volatile fields mean that a reader outside the lock sees either null or a completely created
     * proxy.
     */
    private static volatile InviteApi inviteService;
    private static volatile CommunityApi communityService;
    private static volatile LogUploadApi logUploadService;
    private static volatile PermissionApi permissionService;
    private static volatile BanApi banService;
    private static volatile OpencomApi primaryService;
    private static volatile BbsApi primaryAltService;
    private static volatile OpencomApi secondaryService;
    private static volatile BbsApi secondaryAltService;
    private static volatile PayApi payService;
    /**
     * Nothing shown sets this back to false, so test mode lasts for the rest of the process.
     */
    private static volatile boolean testMode = false;

    // Once set, the primary getters hand out their separate secondary instances.
    public static void enableTestMode() {
        // Already-created primary proxies are not cleared. The test proxies are created on the
        // next call to each primary getter.
        testMode = true;
    }

    /**
     * In test mode this returns secondaryService. It is created from the same service Retrofit as
     * primaryService but is a separate proxy, guarded by the same LOCK_PRIMARY.
     */
    public static OpencomApi getPrimaryService() {
        if (testMode) {
            if (secondaryService == null) {
                synchronized (LOCK_PRIMARY) {
                    if (secondaryService == null) {
                        secondaryService = RetrofitClient.INSTANCE.getServiceRetrofit().create(OpencomApi.class);
                    }
                }
            }
            return secondaryService;
        }
        // The null check runs before and inside the lock. Without the inner check, two threads
        // passing the outer check together would each create a proxy.
        if (primaryService == null) {
            synchronized (LOCK_PRIMARY) {
                if (primaryService == null) {
                    primaryService = RetrofitClient.INSTANCE.getServiceRetrofit().create(OpencomApi.class);
                }
            }
        }
        return primaryService;
    }

    /**
     * Mirrors getPrimaryService for BbsApi, with secondaryAltService as the test-mode proxy and
     * LOCK_PRIMARY_ALT guarding both fields.
     */
    public static BbsApi getPrimaryAltService() {
        if (testMode) {
            if (secondaryAltService == null) {
                synchronized (LOCK_PRIMARY_ALT) {
                    if (secondaryAltService == null) {
                        secondaryAltService = RetrofitClient.INSTANCE.getServiceRetrofit().create(BbsApi.class);
                    }
                }
            }
            return secondaryAltService;
        }
        if (primaryAltService == null) {
            synchronized (LOCK_PRIMARY_ALT) {
                if (primaryAltService == null) {
                    primaryAltService = RetrofitClient.INSTANCE.getServiceRetrofit().create(BbsApi.class);
                }
            }
        }
        return primaryAltService;
    }

    /**
     * Uses the same service Retrofit as the primary getters but ignores testMode.
     */
    public static PayApi getPayService() {
        if (payService == null) {
            synchronized (LOCK_PAY) {
                if (payService == null) {
                    payService = RetrofitClient.INSTANCE.getServiceRetrofit().create(PayApi.class);
                }
            }
        }
        return payService;
    }

    /**
     * Built from the community Retrofit instance rather than the service one.
     */
    public static CommunityApi getCommunityService() {
        if (communityService == null) {
            synchronized (LOCK_COMMUNITY) {
                if (communityService == null) {
                    communityService = RetrofitClient.INSTANCE.getCommunityRetrofit().create(CommunityApi.class);
                }
            }
        }
        return communityService;
    }

    /**
     * Built from the privacy Retrofit instance.
     */
    public static PermissionApi getPermissionService() {
        if (permissionService == null) {
            synchronized (LOCK_PERMISSION) {
                if (permissionService == null) {
                    permissionService = RetrofitClient.INSTANCE.getPrivacyRetrofit().create(PermissionApi.class);
                }
            }
        }
        return permissionService;
    }

    /**
     * Built from the invite Retrofit instance. Its requests still pass through any interceptors
     * that instance's client carries.
     */
    public static InviteApi getInviteService() {
        if (inviteService == null) {
            synchronized (LOCK_INVITE) {
                if (inviteService == null) {
                    inviteService = RetrofitClient.INSTANCE.getInviteRetrofit().create(InviteApi.class);
                }
            }
        }
        return inviteService;
    }

    /**
     * Built from the openlog Retrofit instance.
     */
    public static LogUploadApi getLogUploadService() {
        if (logUploadService == null) {
            synchronized (LOCK_LOG_UPLOAD) {
                if (logUploadService == null) {
                    logUploadService = RetrofitClient.INSTANCE.getOpenlogRetrofit().create(LogUploadApi.class);
                }
            }
        }
        return logUploadService;
    }

    /**
     * Built from the ban Retrofit instance. Like the other non-primary getters, it ignores
     * testMode.
     */
    public static BanApi getBanService() {
        if (banService == null) {
            synchronized (LOCK_BAN) {
                if (banService == null) {
                    banService = RetrofitClient.INSTANCE.getBanRetrofit().create(BanApi.class);
                }
            }
        }
        return banService;
    }
}
