// Stand-in for the Aliyun object-storage service (OSS) that AccessHelper downloads the package
// data from: a small HTTP/1.1 server on 127.0.0.1 that answers GET with the file
// <root>/<bucket>/<key> and its Content-MD5 (base64 of the MD5), 404 when there is no such file.
// The real OSS client reaches it with the endpoint setting oss.endpoint=http://127.0.0.1:<port>,
// path-style (/<bucket>/<key>). As an HTTP proxy, the request line carries the whole URL,
// virtual-host style (http://<bucket>.<endpoint>/<key>), and that is answered too.
// A raw socket writes the response, so the header is spelled exactly "Content-MD5" (the OSS
// client reads it case-sensitively; com.sun.net.httpserver would rewrite it).
package com.zenbenia.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class StorageServer {
    private final File root;
    private final ServerSocket serverSocket;

    private StorageServer(File root, int port) throws IOException {
        this.root = root;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /**
     * Serves the folder root on 127.0.0.1:port (0: a free port, see getPort) until stop.
     */
    public static StorageServer start(File root, int port) throws IOException {
        final StorageServer server = new StorageServer(root, port);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "StorageServer");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** java com.zenbenia.stubs.StorageServer ROOT PORT */
    public static void main(String[] args) throws Exception {
        StorageServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("StorageServer serving " + args[0] + " on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (IOException e) {
                // closed by stop, or the client went away
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        String host = "";
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if (line.regionMatches(true, 0, "Host:", 0, 5)) {
                host = line.substring(5).trim();
            }
        }
        String[] parts = requestLine.split(" ");
        OutputStream out = socket.getOutputStream();
        // Only GET is answered: a HEAD or PUT gets 405 here, while OSS answers HEAD with the
        // object's headers and stores the object on PUT.
        if (parts.length < 3 || !"GET".equals(parts[0])) {
            respond(out, "405 Method Not Allowed", null, new byte[0]);
            return;
        }
        URI uri = URI.create(parts[1]);
        if (uri.getHost() != null) {
            host = uri.getHost();
        }
        File file = resolve(host, uri.getPath());
        if (file == null || !file.isFile()) {
            respond(out, "404 Not Found", null, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist."
                    + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The whole file is always sent with 200: a Range header is ignored, unlike OSS, which
        // answers a valid range with 206 and just those bytes.
        byte[] body = Files.readAllBytes(file.toPath());
        respond(out, "200 OK", Base64.getEncoder().encodeToString(md5(body)), body);
    }

    /**
     * Virtual-host style when the host's first label is a bucket folder under root, else the
     * first path segment is the bucket.
     */
    private File resolve(String host, String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        int colon = host.indexOf(':');
        String name = colon < 0 ? host : host.substring(0, colon);
        int dot = name.indexOf('.');
        if (dot > 0 && new File(root, name.substring(0, dot)).isDirectory()) {
            return new File(new File(root, name.substring(0, dot)), key);
        }
        int slash = key.indexOf('/');
        if (slash <= 0) {
            return null;
        }
        return new File(new File(root, key.substring(0, slash)), key.substring(slash + 1));
    }

    private static void respond(OutputStream out, String status, String md5, byte[] body)
            throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Content-Type: ").append(md5 == null ? "application/xml" : "application/octet-stream").append("\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\n");
        if (md5 != null) {
            head.append("Content-MD5: ").append(md5).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
