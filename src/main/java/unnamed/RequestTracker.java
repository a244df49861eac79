/*
 * Sends each test-match report at most once. A key built from the owner and the test name is
 * recorded in a persistent key-value store after a successful post, and requests whose key is
 * already recorded are skipped. An in-memory list of keys being sent blocks duplicates while a
 * post is outstanding. Success, error and a thrown exception each remove the key from that list,
 * but only success writes the persistent mark, so a failed report can be sent again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestTracker {
    private static volatile RequestTracker instance;
    private static final String STORE_ID = StringFog.decrypt(new byte[]{

    }, new byte[]{

    });

    /**
     * A copy-on-write list lets callbacks on other threads remove keys while request reads the
     * list, without extra locking.
     */
    private final List<String> inFlight = new CopyOnWriteArrayList<>();

    private RequestTracker() {
    }

    private void onSuccess(String dedupKey, TestMatchInfo testMatchInfo, JSONObject response) {
        // If the store cannot be opened, nothing is persisted and the key is only released from
        // the in-flight list, so the same report may be sent again.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            mmkv.encode(dedupKey, true);
        }
        StringFog.decrypt(new byte[]{

                },
                new byte[]{

                });
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                });
        inFlight.remove(dedupKey);
    }

    private void onError(TestMatchInfo testMatchInfo, String dedupKey, VolleyError error) {
        StringFog.decrypt(new byte[]{

                },
                new byte[]{

                });
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + error.getMessage();
        // No persistent mark is written here, so a later request with the same key retries the
        // post.
        inFlight.remove(dedupKey);
    }

    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public void request(TestMatchInfo testMatchInfo) {
        // The two parts are joined by plain concatenation, with no separator between them.
        String dedupKey = testMatchInfo.owner + testMatchInfo.testName;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_ID);
            // decodeBool returns false for a key never written, so a new key passes this check.
            if (mmkv != null && mmkv.decodeBool(dedupKey)) {
                StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        });
                String message = StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        });
                return;
            }

            if (inFlight.contains(dedupKey)) {
                StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        });
                String message = StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                        },
                        new byte[]{

                        });
                return;
            }
            // The key is added before posting, so a second call that arrives before the response
            // is stopped by the check above.
            inFlight.add(dedupKey);
            StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            String message = StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            ApiRequester.getInstance().postRequest(
                    testMatchInfo, response -> onSuccess(dedupKey, testMatchInfo, response), error -> onError(testMatchInfo, dedupKey, error)
            );
        } catch (Exception e) {
            StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    });
            String message = StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    }) + testMatchInfo.toString() + StringFog.decrypt(new byte[]{

                    },
                    new byte[]{

                    }) + e.getMessage();
            // Releasing the key here keeps a failure before or during posting from blocking every
            // later attempt.
            inFlight.remove(dedupKey);
        }
    }
}
