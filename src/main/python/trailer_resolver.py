"""Resolves a trailer's video id to separate video and audio stream URLs on the video host.

TrailerResolver (app.core) calls resolve(video_id, max_height) and reads the JSON it returns:
status ("ready" or why not), video, audio, headers, expiresAt (ms), durationSeconds and the video
variants (height, bitrate, video) at or below max_height, best first.
"""

import json
import time
import urllib.error
import urllib.parse
import urllib.request

HOST = "https://trailers.example"
USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36"


def _fetch(video_id):
    request = urllib.request.Request(
        HOST + "/v1/streams?" + urllib.parse.urlencode({"id": video_id}),
        headers={"User-Agent": USER_AGENT, "Accept": "application/json"},
    )
    with urllib.request.urlopen(request, timeout=15) as response:
        return json.loads(response.read().decode("utf-8"))


def resolve(video_id, max_height):
    try:
        info = _fetch(video_id)
    except urllib.error.HTTPError as error:
        return json.dumps({"status": "http_%d" % error.code})
    except (urllib.error.URLError, OSError, ValueError) as error:
        return json.dumps({"status": "error", "message": str(error)})
    if info.get("status") != "ok":
        return json.dumps({"status": info.get("status") or "unavailable"})
    formats = info.get("formats") or []
    videos = sorted(
        (f for f in formats if f.get("kind") == "video" and 0 < int(f.get("height") or 0) <= max_height),
        key=lambda f: (int(f["height"]), int(f.get("bitrate") or 0)),
        reverse=True,
    )
    audios = sorted(
        (f for f in formats if f.get("kind") == "audio"),
        key=lambda f: int(f.get("bitrate") or 0),
        reverse=True,
    )
    if not videos or not audios:
        return json.dumps({"status": "no_streams"})
    headers = {"User-Agent": USER_AGENT, "Referer": HOST + "/"}
    headers.update(info.get("headers") or {})
    return json.dumps({
        "status": "ready",
        "video": videos[0]["url"],
        "audio": audios[0]["url"],
        "headers": headers,
        "expiresAt": int(time.time() * 1000) + int(info.get("expiresInSeconds") or 0) * 1000,
        "durationSeconds": float(info.get("durationSeconds") or 0),
        "variants": [
            {"height": int(f["height"]), "bitrate": int(f.get("bitrate") or 0), "video": f["url"]} for f in videos
        ],
    })
