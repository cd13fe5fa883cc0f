// Stand-in for Chaquopy's PyObject: a module's attribute call runs in this machine's python3 (setting
// chaquopy.python, default python3), which reaches the network through this JVM's proxy and trust settings.
package com.chaquo.python;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;

/** A module, or the value an attribute call returned (kept as Python's str() of it). */
public final class PyObject {
    private static final String RUNNER = "import importlib, json, sys\n"
            + "sys.path.insert(0, sys.argv[1])\n"
            + "result = getattr(importlib.import_module(sys.argv[2]), sys.argv[3])(*json.loads(sys.argv[4]))\n"
            + "sys.stdout.write(str(result))\n";

    private final Python python;
    private final String module;
    private final String text;

    PyObject(Python python, String module, String text) {
        this.python = python;
        this.module = module;
        this.text = text;
    }

    /** Calls the module's function name with args (strings, numbers, booleans) and returns its result. */
    public PyObject callAttr(String name, Object... args) {
        JSONArray values = new JSONArray();
        for (Object arg : args) {
            values.put(arg);
        }
        // Each call starts a fresh python3 process, so module state set by one call is gone in the
        // next, and the result comes back only as the str() text written to stdout; Chaquopy runs
        // calls in one embedded interpreter and returns the Python object itself.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("chaquopy.python", "python3"), "-c", RUNNER,
                python.platform.getPath(), module, name, values.toString());
        Map<String, String> env = builder.environment();
        // The app's Python sources get no compiled copies beside them.
        env.put("PYTHONDONTWRITEBYTECODE", "1");
        String proxyHost = System.getProperty("https.proxyHost");
        if (proxyHost != null) {
            String proxy = "http://" + proxyHost + ":" + System.getProperty("https.proxyPort", "443");
            env.put("HTTPS_PROXY", proxy);
            env.put("HTTP_PROXY", proxy);
        }
        try {
            String trust = System.getProperty("javax.net.ssl.trustStore");
            if (trust != null) {
                env.put("SSL_CERT_FILE", pem(trust));
            }
            Process process = builder.start();
            String out = read(process.getInputStream());
            String err = read(process.getErrorStream());
            if (process.waitFor() != 0) {
                throw new PyException(err);
            }
            return new PyObject(python, module, out);
        } catch (IOException e) {
            throw new PyException(String.valueOf(e));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new PyException(String.valueOf(e));
        }
    }

    @Override
    public String toString() {
        return text != null ? text : "<module '" + module + "'>";
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The trust store's certificates as a PEM file, which Python's ssl module reads. */
    private static String pem(String trustStore) throws IOException {
        File file = File.createTempFile("python-trust", ".pem");
        file.deleteOnExit();
        try (InputStream in = new FileInputStream(trustStore); Writer out = new FileWriter(file, StandardCharsets.US_ASCII)) {
            KeyStore store = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
            String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
            store.load(in, password.toCharArray());
            for (String alias : Collections.list(store.aliases())) {
                Certificate certificate = store.getCertificate(alias);
                if (certificate != null) {
                    out.write("-----BEGIN CERTIFICATE-----\n"
                            + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(certificate.getEncoded())
                            + "\n-----END CERTIFICATE-----\n");
                }
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        return file.getAbsolutePath();
    }
}
