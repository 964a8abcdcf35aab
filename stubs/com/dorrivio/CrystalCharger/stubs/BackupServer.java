package com.dorrivio.CrystalCharger.stubs;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SerializationException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the game's backup server, which can't be had here: a small HTTP server on loopback
 * that takes POST /usersave.php with the JSON body that Post builds, keeps it as a file per email
 * in its folder and answers "success", or else a short error text that the game shows.
 * Start: java -cp target/crystal-charger.jar com.dorrivio.CrystalCharger.stubs.BackupServer PORT FOLDER
 */
public class BackupServer {

    private final HttpServer server;
    private final File folder;

    public BackupServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/usersave.php", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String answer = "POST".equals(exchange.getRequestMethod())
                ? keep(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : "Send the backup by POST";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Keeps the body as EMAIL.json; characters that can't stand in a file name become '_'.
     */
    private String keep(String body) throws IOException {
        JsonValue backup;
        try {
            backup = new JsonReader().parse(body);
        } catch (SerializationException e) {
            return "Not a crystal backup";
        }
        if (backup == null || !backup.isObject() || !backup.has("crystals"))
            return "Not a crystal backup";
        String email = backup.getString("email", null);
        if (email == null || email.isEmpty())
            return "No email given";
        Files.writeString(new File(folder, email.replaceAll("[^A-Za-z0-9@._-]", "_") + ".json").toPath(), body);
        return "success";
    }

    public static void main(String[] args) throws IOException {
        BackupServer server = new BackupServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backup server stand-in on http://127.0.0.1:" + server.getPort() + "/usersave.php, keeping backups in "
                + server.folder.getAbsolutePath());
    }
}
