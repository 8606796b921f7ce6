#!/usr/bin/env python3
"""Writes src/main/assets/databases/words.sql, builds words.db from it, and writes each word's five
placeholder pictures to src/main/assets/pictures/<language>/<wordId>/<n>.png, and the buttons' icons
(a shape with its word) to src/main/res/drawable. Not used by the build; the icons need Debian's
python3-pil and fonts-dejavu (/usr/bin/python3)."""
import os, random, sqlite3, struct, zlib

ASSETS = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')

# tbCountry rows in App.initLanguage's order: code, name
COUNTRIES = [('CS', 'Čeština'), ('DA', 'Dansk'), ('DE', 'Deutsch'), ('EN', 'English'), ('ES', 'Español'),
             ('FI', 'Suomi'), ('FR', 'Français'), ('HU', 'Magyar'), ('IT', 'Italiano'), ('NL', 'Nederlands'),
             ('NO', 'Norsk'), ('PL', 'Polski'), ('PT', 'Português'), ('RU', 'Русский'), ('SV', 'Svenska'),
             ('TR', 'Türkçe')]
ALPHABETS = {'EN': 'ABCDEFGHIJKLMNOPQRSTUVWXYZ', 'DE': 'ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ',
             'TR': 'ABCÇDEFGĞHIİJKLMNOÖPRSŞTUÜVYZ'}
# code, package name, locked, words
PACKAGES = [
    ('EN', 'Package 1', 0, 'APPLE HOUSE WATER MUSIC TRAIN HORSE CLOCK BREAD CHAIR MONEY TIGER PIANO BEACH SNOW BOOK '
                           'CLOUD BRIDGE GARDEN PLANET ROCKET CASTLE DOCTOR FOREST ISLAND KITCHEN PENCIL RIVER SUMMER '
                           'WINTER CANDLE COFFEE DRAGON FLOWER GUITAR HONEY JUNGLE LEMON MIRROR ORANGE PIRATE QUEEN '
                           'SHADOW TOMATO UMBRELLA VOLCANO WINDOW YELLOW ZEBRA ICE_CREAM FIRE'),
    ('EN', 'Package 2', 1, 'SPACE ROBOT OCEAN DESERT BUS_STOP'),
    ('TR', 'Paket 1', 0, 'ELMA KEDİ DENİZ GÜNEŞ ÇİÇEK'),
    ('DE', 'Paket 1', 0, 'APFEL HAUS BLUME SONNE KATZE'),
]
COLOURS = [(220, 60, 60), (60, 170, 80), (60, 100, 220), (240, 160, 40), (150, 70, 190)]  # pictures 1-5
# Icons that code or layouts show on a button: drawable, shape, colour, word, margin (share of the side)
ICONS = [('home_navigation_settings_icon', 'oval', (255, 255, 255), 'Settings', 0.04),
         ('home_navigation_pause_icon', 'rectangle', (255, 235, 59), 'Pause', 0.04),
         ('package_back', 'oval', (128, 222, 234), 'Back', 0.04),
         ('ic_report', 'oval', (255, 112, 67), 'Report', 0.04),
         ('game_hint_expose_a_letter', 'oval', (255, 255, 255), 'Hint', 0.1),  # on the orange button
         ('game_hint_remove_letters', 'rectangle', (183, 28, 28), 'Delete', 0.1),
         ('ic_skip', 'oval', (158, 158, 158), 'Skip', 0),
         ('ic_next', 'oval', (67, 160, 71), 'Next', 0)]
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf'


def q(s):
    return "'" + s.replace("'", "''") + "'"


def png(path, rgb, size=64):
    row = b'\x00' + bytes(rgb) * size
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * size, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def luminance(rgb):
    c = [v / 255 for v in rgb]
    c = [v / 12.92 if v <= 0.03928 else ((v + 0.055) / 1.055) ** 2.4 for v in c]
    return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2]


def icon(path, shape, rgb, word, margin, size=128):
    """One solid shape with its word, in text_dark or text_light, whichever reads better on it."""
    from PIL import Image, ImageDraw, ImageFont
    img = Image.new('RGBA', (size, size), (0, 0, 0, 0))
    draw = ImageDraw.Draw(img)
    m = round(size * margin)
    box = (m, m, size - 1 - m, size - 1 - m)
    (draw.ellipse if shape == 'oval' else draw.rectangle)(box, fill=rgb)
    dark, light = (33, 33, 33), (255, 255, 255)
    on = luminance(rgb) + 0.05
    ink = dark if on / (luminance(dark) + 0.05) > (luminance(light) + 0.05) / on else light
    inner = (size - 2 * m) * 0.88
    for points in range(size // 3, 6, -1):
        font = ImageFont.truetype(FONT, points)
        left, top, right, bottom = draw.textbbox((0, 0), word, font=font)
        w, h = right - left, bottom - top
        if (w * w + h * h <= inner * inner) if shape == 'oval' else (w <= inner and h <= inner):
            break
    draw.text((size / 2, size / 2), word, font=font, fill=ink, anchor='mm')
    img.save(path, optimize=True)


def main():
    rnd = random.Random(4)
    sql = ['CREATE TABLE tbCountry (no INTEGER PRIMARY KEY, name TEXT NOT NULL, code TEXT NOT NULL, flag TEXT NOT NULL, selected INTEGER NOT NULL DEFAULT 0);',
           'CREATE TABLE tbPackage (id INTEGER PRIMARY KEY, no INTEGER NOT NULL, name TEXT NOT NULL, country INTEGER NOT NULL REFERENCES tbCountry(no), locked INTEGER NOT NULL DEFAULT 0, completed INTEGER NOT NULL DEFAULT 0);',
           'CREATE TABLE tbWord (id INTEGER PRIMARY KEY, pack INTEGER NOT NULL REFERENCES tbPackage(id), no INTEGER NOT NULL, word TEXT NOT NULL, characters TEXT NOT NULL, completed INTEGER NOT NULL DEFAULT 0);']
    country_no = {}
    for no, (code, name) in enumerate(COUNTRIES, 1):
        country_no[code] = no
        sql.append('INSERT INTO tbCountry VALUES (%d, %s, %s, %s, 0);' % (no, q(name), q(code), q('flag_' + code.lower())))
    word_id, pack_no, pictures = 0, {}, []
    for pack_id, (code, name, locked, words) in enumerate(PACKAGES, 1):
        pack_no[code] = pack_no.get(code, 0) + 1
        sql.append('INSERT INTO tbPackage VALUES (%d, %d, %s, %d, %d, 0);' % (pack_id, pack_no[code], q(name), country_no[code], locked))
        for no, word in enumerate(words.split(), 1):
            word_id += 1
            word = word.replace('_', ' ')
            letters = word.replace(' ', '')
            # GameStepTask takes the decoys from characters[letters.length until 12]: the column
            # holds the twelve tiles, the word's letters first.
            pool = [c for c in ALPHABETS[code] if c not in letters]
            characters = letters + ''.join(rnd.choice(pool) for _ in range(12 - len(letters)))
            sql.append('INSERT INTO tbWord VALUES (%d, %d, %d, %s, %s, 0);' % (word_id, pack_id, no, q(word), q(characters)))
            pictures.append((code.lower(), word_id))
    sql.append('PRAGMA user_version = 1;')

    db_dir = os.path.join(ASSETS, 'databases')
    os.makedirs(db_dir, exist_ok=True)
    with open(os.path.join(db_dir, 'words.sql'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(sql) + '\n')
    db_path = os.path.join(db_dir, 'words.db')
    if os.path.exists(db_path):
        os.remove(db_path)
    con = sqlite3.connect(db_path)
    con.executescript('\n'.join(sql))
    con.commit()
    con.close()
    for language, wid in pictures:
        for n, rgb in enumerate(COLOURS, 1):
            png(os.path.join(ASSETS, 'pictures', language, str(wid), '%d.png' % n), rgb)
    drawable = os.path.join(ASSETS, '..', 'res', 'drawable')
    for name, shape, rgb, word, margin in ICONS:
        icon(os.path.join(drawable, name + '.png'), shape, rgb, word, margin)


if __name__ == '__main__':
    main()
