#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unzips each AAR's classes (and libs/*.jar) into the build's classes (test AARs into test-classes),
   leaving out the classes that stubs/ replaces, and copies its res/ with the rewrites aapt v1 needs.
2. Pins the ids of the first commit's R classes with a public.xml made from them (only names defined in res).
   aapt v1 must number attr as the first type (0x01), where the first commit has anim and puts attr at 0x04:
   attr and anim are pinned with their type bytes exchanged, and the built table, its compiled XML files and
   the generated R classes get the two type bytes swapped back (swap_types).
3. Packages the manifest, src/main/res and the AARs' res with Debian's aapt into resources.ap_, generating R
   only for the AAR packages that refer to their R and for br.com.quabenix.support.validation.
4. Points Robolectric at the resource APK (com/android/tools/test_config.properties).
usage: android_resources.py BUILD_DIR "EXCLUDED_CLASS_PATTERNS"
"""
import fnmatch, hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1])
EXCLUDED = sys.argv[2].split() if len(sys.argv) > 2 else []
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAIN_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FIRST_COMMIT_R = ["src/main/java/com/belrotia/R.java", "src/main/java/com/quabenix/support/R.java",
                  "src/main/java/br/com/quabenix/shared/R.java"]
OWN_R_PACKAGES = ["com.belrotia", "com.quabenix.support", "br.com.quabenix.shared"]
EXTRA_PACKAGES = ["br.com.quabenix.support.validation"]
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def unpack_aars():
    """Returns [(res_dir, package)] of the AARs and the packages whose classes use their R."""
    aar_dir, res_root = os.path.join(BUILD, "aars"), os.path.join(BUILD, "aar-res")
    found, r_users = [], []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(aar_dir, name)
        test_only = name.startswith(("androidx.test.", "androidx.work.work-testing"))
        target = os.path.join(BUILD, "test-classes" if test_only else "classes")
        res_out = os.path.join(res_root, name[:-4])
        stamp = os.path.join(res_root, name[:-4] + ".stamp")
        with zipfile.ZipFile(aar) as z:
            package = ET.fromstring(z.read("AndroidManifest.xml")).get("package")
            size = str(os.path.getsize(aar))
            fresh = os.path.exists(stamp) and open(stamp).read().split()[0] == size
            uses_r = False
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    uses_r |= extract_jar(z.read(entry), target, package, fresh)
            if not fresh:
                shutil.rmtree(res_out, ignore_errors=True)
                for entry in z.namelist():
                    if entry.startswith("res/") and not entry.endswith("/"):
                        out = os.path.join(res_out, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(rewrite_res(entry, z.read(entry)))
                os.makedirs(res_root, exist_ok=True)
                open(stamp, "w").write(size)
        if os.path.isdir(os.path.join(res_out, "res")):
            found.append(os.path.join(res_out, "res"))
        if uses_r and package:
            r_users.append(package)
    return found, r_users


def extract_jar(data, target, package, fresh):
    import io
    marker = (package or "").replace(".", "/").encode() + b"/R$"
    uses_r = False
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            kotlin_module = entry.startswith("META-INF/") and entry.endswith(".kotlin_module")
            if not (entry.endswith(".class") or kotlin_module) or any(fnmatch.fnmatch(entry, p) for p in EXCLUDED):
                continue
            content = jar.read(entry)
            uses_r |= marker in content
            out = os.path.join(target, entry)
            if fresh and os.path.exists(out):
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(content)
    return uses_r


def rewrite_res(entry, data):
    """The rewrites of AAR res that Debian's aapt (v1, API 29 framework) needs."""
    if not entry.endswith(".xml"):
        return data
    text = data.decode("utf-8")
    if entry.startswith("res/values"):
        text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
        text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    else:
        text = text.replace('="@id/', '="@+id/')
    return text.encode("utf-8")


def first_commit_ids():
    ids = {}
    for path in FIRST_COMMIT_R:
        kind = None
        for line in open(os.path.join(ROOT, path), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined_names(res_dir):
    """(type, name) of every resource defined in res_dir; names as R spells them (dots as underscores)."""
    names = set()
    for folder in os.listdir(res_dir):
        kind = folder.split("-")[0]
        path = os.path.join(res_dir, folder)
        for file in os.listdir(path):
            if kind != "values":
                names.add((kind, file.split(".")[0]))
                continue
            for el in ET.parse(os.path.join(path, file)).getroot().iter():
                name = el.get("name")
                if not name or el.tag in ("enum", "flag"):
                    continue
                tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(el.tag, el.tag)
                if tag == "item":
                    tag = el.get("type")
                if tag == "attr" and name.startswith("android:"):
                    continue
                if tag:
                    names.add((tag, name.replace(".", "_")))
    return names


def make_app_res(ids):
    """A copy of src/main/res with public.xml (first-commit ids) and the first-commit ids declared as values."""
    app_res = os.path.join(BUILD, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(MAIN_RES):
        shutil.copytree(MAIN_RES, app_res)
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    defined = defined_names(app_res)
    declared_ids = {n for (k, n) in defined if k == "id"}
    real_names = {}
    for folder in os.listdir(app_res):
        if folder.startswith("values"):
            for file in os.listdir(os.path.join(app_res, folder)):
                for el in ET.parse(os.path.join(app_res, folder, file)).getroot().iter():
                    if el.get("name"):
                        real_names[el.get("name").replace(".", "_")] = el.get("name")
    new_ids = sorted(n for (k, n) in ids if k == "id" and n not in declared_ids)
    with open(os.path.join(app_res, "values", "zz_first_commit_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for n in new_ids) + "</resources>\n")
    with open(os.path.join(app_res, "values", "public.xml"), "w") as f:
        f.write("<resources>\n")
        for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
            if kind == "id" or (kind, name) in defined:
                f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, real_names.get(name, name), swapped(value)))
        f.write("</resources>\n")
    return app_res


SWAP = {0x01: 0x04, 0x04: 0x01}  # type bytes of anim and attr in the first commit's R


def swapped(ident):
    if ident >> 24 == 0x7f and (ident >> 16) & 0xff in SWAP:
        return (ident & 0xff00ffff) | SWAP[(ident >> 16) & 0xff] << 16
    return ident


def swap_value(buf, at):
    """Res_value at offset `at`: swaps a reference's type byte."""
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, at + 4, swapped(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:  # resource map
            for at in range(pos + header, pos + size, 4):
                struct.pack_into("<I", buf, at, swapped(struct.unpack_from("<I", buf, at)[0]))
        elif kind == 0x0102:  # start element
            ext = pos + header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * attr_size + 12)
        elif kind == 0x0104:  # cdata
            swap_value(buf, pos + header + 4)
        pos += size


def swap_table(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200:
            swap_package(buf, pos, header, size)
        pos += size


def swap_package(buf, base, header, size):
    type_strings = base + struct.unpack_from("<I", buf, base + 268)[0]
    offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
    a, b = (offsets + 4 * (t - 1) for t in SWAP)
    first, second = struct.unpack_from("<II", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
    struct.pack_into("<I", buf, a, second)
    struct.pack_into("<I", buf, b, first)
    pos = base + header
    while pos < base + size:
        kind, chunk_header, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if kind in (0x0201, 0x0202) and buf[pos + 8] in SWAP:
            buf[pos + 8] = SWAP[buf[pos + 8]]
        if kind == 0x0201:
            count, entries_start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, pos + chunk_header + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = pos + entries_start + offset
                entry_size, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 0x0001:  # bag: parent, count, then (name, value) maps
                    struct.pack_into("<I", buf, entry + 8, swapped(struct.unpack_from("<I", buf, entry + 8)[0]))
                    at = entry + entry_size
                    for _ in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                        struct.pack_into("<I", buf, at, swapped(struct.unpack_from("<I", buf, at)[0]))
                        swap_value(buf, at + 4)
                        at += 12
                else:
                    swap_value(buf, entry + entry_size)
        pos += chunk_size


def swap_types(apk, gen):
    rewritten = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(rewritten, "w") as out:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            out.writestr(info, bytes(data))
    os.replace(rewritten, apk)
    for dirpath, _, files in os.walk(gen):
        for file in files:
            path = os.path.join(dirpath, file)
            text = open(path).read()
            text = re.sub(r"0x7f0([14])", lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1"), text)
            open(path, "w").write(text)


def inputs_hash(paths):
    h = hashlib.sha1()
    for top in paths:
        for dirpath, _, files in sorted(os.walk(top)) if os.path.isdir(top) else [("", [], [top])]:
            for file in sorted(files):
                p = os.path.join(dirpath, file)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def main():
    res_dirs, r_users = unpack_aars()
    gen = os.path.join(BUILD, "generated-sources", "r")
    apk = os.path.join(BUILD, "resources.ap_")
    stamp = os.path.join(BUILD, "resources.stamp")
    digest = inputs_hash([MAIN_RES, MANIFEST] + [os.path.join(ROOT, p) for p in FIRST_COMMIT_R]) + str(r_users) + str(res_dirs)
    if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk) and os.path.isdir(gen) and os.listdir(gen)):
        if os.path.exists(stamp):
            os.remove(stamp)
        app_res = make_app_res(first_commit_ids())
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        packages = sorted(set(r_users + EXTRA_PACKAGES) - set(OWN_R_PACKAGES))
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", app_res]
        for d in res_dirs:
            cmd += ["-S", d]
        cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
        result = subprocess.run(cmd, capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit("aapt failed")
        swap_types(apk, gen)
        for package in OWN_R_PACKAGES:
            r = os.path.join(gen, package.replace(".", "/"), "R.java")
            if os.path.exists(r):
                os.remove(r)
        open(stamp, "w").write(digest)
    config = os.path.join(BUILD, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)


if __name__ == "__main__":
    main()
