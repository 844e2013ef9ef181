"""Inlines material's <macro> resources, which Debian's aapt cannot read, into their users."""
import pathlib, re, sys

macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
files = list(pathlib.Path(sys.argv[1]).glob("*/res/**/*.xml"))
values = {}
for f in files:
    text = f.read_text(encoding="utf-8")
    if "<macro" in text:
        values.update(macro.findall(text))
        f.write_text(macro.sub("", text), encoding="utf-8")
if values:
    ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for f in files:
        text = f.read_text(encoding="utf-8")
        if "@macro/" in text:
            f.write_text(ref.sub(lambda m: values[m.group(1)], text), encoding="utf-8")
