/*
 * Decides whether an ad load should go ahead. It reports true at once when a process-wide feature
 * flag is on, and otherwise passes through the config's own enabled value. When a stored key
 * exists the flag is read from preferences; otherwise the caller briefly polls the static field,
 * waiting for other code to set it.
 */
package unnamed;

public class FeatureGate implements AdCallback {

    public void fetchFeatureFlag() {
        if (!FeatureCache.getInstance().hasStoredKey()) {
            // Waits up to about one second for the flag to be set elsewhere.
            for (int i = 0; featureEnabled == null && i < 20; i++) {
                try {
                    try {
                        StringFog.decrypt(new byte[]{

                                },
                                new byte[]{

                                });
                        String message = StringFog.decrypt(new byte[]{

                                },
                                new byte[]{

                                }) + i;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                }
            }
        } else {
            // The flag is read from preferences only while the field is null, and later calls
            // reuse it; an absent preference gives false.
            if (featureEnabled == null) {
                featureEnabled = PrefsHelper.openPrefsThird(AppUtils.getApplication()).getBoolean(StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        }), false);
            }
            StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            String message = StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    }) + featureEnabled;
        }
    }

    /**
     * Shared by every instance; null means not yet known, and load treats null the same as false.
     */
    public static Boolean featureEnabled = null;

    @Override
    public void load(final AdConfig adConfig, final Result existingResult) {
        fetchFeatureFlag();
        if (featureEnabled != null && featureEnabled) {
            StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            existingResult.onResult(true);
            return;
        }

        StringFog.decrypt(new byte[]{

                },
                new byte[]{

                });
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + adConfig.enabled;
        existingResult.onResult(adConfig.enabled);
    }
}
